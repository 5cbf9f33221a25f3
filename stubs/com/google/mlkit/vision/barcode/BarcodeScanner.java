// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which no registry here serves; decodes with ZXing.
package com.google.mlkit.vision.barcode;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's BarcodeScanner: process decodes every barcode in the image (QR codes and
 * the other formats ZXing reads) with ZXing on a worker thread, and completes the task on the main
 * looper with the codes found (an empty list when there are none).
 */
public class BarcodeScanner {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mlkit-barcode-standin");
        t.setDaemon(true);
        return t;
    });

    BarcodeScanner() {
    }

    public Task<List<Barcode>> process(InputImage image) {
        TaskCompletionSource<List<Barcode>> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            try {
                List<Barcode> barcodes = decode(image.getStandInImage());
                main.post(() -> source.setResult(barcodes));
            } catch (RuntimeException e) {
                main.post(() -> source.setException(e));
            }
        });
        return source.getTask();
    }

    private static List<Barcode> decode(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w))));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(bitmap, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) barcodes.add(new Barcode(result.getText()));
        return barcodes;
    }
}
