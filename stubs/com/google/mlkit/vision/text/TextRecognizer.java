// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition), which no registry here serves; recognises with tess4j.
package com.google.mlkit.vision.text;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import net.sourceforge.tess4j.Tesseract;

/**
 * Stand-in for ML Kit's TextRecognizer: process recognises the image's text with Tesseract (tess4j
 * over the system's libtesseract, language "eng") on a worker thread and completes the task on the
 * main looper. The tessdata directory is the system property {@value #TESSDATA_PROPERTY}, else
 * $TESSDATA_PREFIX, else the first of /usr/share/tesseract-ocr/{version}/tessdata (newest first),
 * /usr/share/tessdata, /usr/local/share/tessdata that holds eng.traineddata.
 */
public class TextRecognizer {
    public static final String TESSDATA_PROPERTY = "mlkit.standin.tessdata";
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mlkit-text-standin");
        t.setDaemon(true);
        return t;
    });

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            try {
                Tesseract tesseract = new Tesseract();
                tesseract.setDatapath(tessdata());
                tesseract.setLanguage("eng");
                StringBuilder text = new StringBuilder();
                for (String line : tesseract.doOCR(image.getStandInImage()).split("\n")) {
                    if (line.trim().isEmpty()) continue;
                    if (text.length() > 0) text.append('\n');
                    text.append(line.trim());
                }
                Text result = new Text(text.toString());
                main.post(() -> source.setResult(result));
            } catch (Exception | LinkageError e) {
                Exception failure = e instanceof Exception ? (Exception) e : new IllegalStateException(e);
                main.post(() -> source.setException(failure));
            }
        });
        return source.getTask();
    }

    private static String tessdata() {
        String property = System.getProperty(TESSDATA_PROPERTY);
        if (property != null && !property.isEmpty()) return property;
        List<File> candidates = new ArrayList<>();
        String prefix = System.getenv("TESSDATA_PREFIX");
        if (prefix != null && !prefix.isEmpty()) {
            candidates.add(new File(prefix));
            candidates.add(new File(prefix, "tessdata"));
        }
        File[] versions = new File("/usr/share/tesseract-ocr").listFiles();
        if (versions != null) {
            Arrays.sort(versions, (a, b) -> b.getName().compareTo(a.getName()));
            for (File version : versions) candidates.add(new File(version, "tessdata"));
        }
        candidates.add(new File("/usr/share/tessdata"));
        candidates.add(new File("/usr/local/share/tessdata"));
        for (File dir : candidates) if (new File(dir, "eng.traineddata").isFile()) return dir.getPath();
        throw new IllegalStateException("No tessdata with eng.traineddata (install tesseract-ocr-eng or set "
                + TESSDATA_PROPERTY + ")");
    }
}
