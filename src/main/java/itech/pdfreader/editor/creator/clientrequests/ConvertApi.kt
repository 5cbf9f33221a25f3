/*
 * Runs a remote conversion through three chained asynchronous requests. A start call on the
 * resource base URL yields a server and a task id. The file is then uploaded with progress
 * reported, and a process request names the target format; on success the listener receives a
 * download URL. Each step starts the next from its success callback and passes its data through
 * the static fields of ApiConstants, not through parameters, so one run must finish before another
 * begins. Most failures reach the listener's onError, usually as a generic message.
 */
package itech.pdfreader.editor.creator.clientrequests

import android.content.Context
import com.evtavo.office.ads.isNetworkAvailable
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.interfaces.OnPdfProcessingComplete
import itech.pdfreader.editor.creator.utils.isFileSizeOk
import itech.pdfreader.editor.creator.utils.log
import itech.pdfreader.editor.creator.utils.showToast
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One run's inputs live in lateinit fields that startPdfProcessing sets, so it must be called
 * before any step runs.
 */
class ConvertApi(var context: Context) {

    /**
     * Added to this client, so the start and process calls pass through it; the upload goes
     * through a service from ServiceGenerator instead.
     */
    private val interceptor: TokenInterceptor = TokenInterceptor()
    private lateinit var client: OkHttpClient
    private lateinit var retrofit: Retrofit
    private lateinit var filePath: String
    private lateinit var fileName: String
    private lateinit var subTool: String
    private lateinit var convertTo: String
    private lateinit var pdfProcessingListener: OnPdfProcessingComplete

    init {
        try {
            client = OkHttpClient.Builder().addInterceptor(interceptor)
                .writeTimeout(30, TimeUnit.MINUTES).readTimeout(30, TimeUnit.MINUTES)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build()
        } catch (e: Exception) {
            "exception: ${e.message}".log()
        }
    }

    /**
     * Stores the inputs and listener, then starts the chain only if the path is an existing
     * regular file; otherwise nothing happens and the listener is not called.
     */
    fun startPdfProcessing(
        pdfFilePath: String, pdfFileName: String,
        convertTo: String = "docx", listener: OnPdfProcessingComplete
    ) {
        this.pdfProcessingListener = listener
        this.filePath = pdfFilePath
        this.fileName = pdfFileName
        this.convertTo = convertTo
        if (File(filePath).isFile) {
            getServerTask()
        }
    }

    private fun getServerTask() {
        // Without network only a toast appears; the listener gets neither a start nor an error.
        if (context.isNetworkAvailable()) {
            retrofit = Retrofit.Builder().baseUrl(context.getString(R.string.baseurl))
                .client(client).addConverterFactory(GsonConverterFactory.create()).build()
            // The listener hears of the start before the first request is sent.
            pdfProcessingListener.pdfProcessingStart(this.fileName, convertTo)
            val service = retrofit.create(ClientRequest::class.java)
            val call = service.getTaskServer()
            // Retrofit runs these callbacks asynchronously, on the Android main thread by default.
            call.enqueue(object : Callback<GetServer> {
                override fun onResponse(call: Call<GetServer>, response: Response<GetServer>) {
                    "getServerTask onResponse: ${response.code()}".log()
                    // Only an exact 200 continues the chain. Server and task id are stored
                    // statically because the upload and process steps read them from ApiConstants.
                    if (response.code() == 200) {
                        val body = response.body()
                        ApiConstants.currentserver = body!!.server
                        ApiConstants.currentaskid = body.task
                        uploadFileAndGetPercentage(filePath)
                    } else {
                        call.cancel()
                        pdfProcessingListener.onError(response.message())
                    }

                }

                override fun onFailure(call: Call<GetServer>, t: Throwable) {
                    call.cancel()
                    "getServerTask onFailure: ${t.message}".log()
                    pdfProcessingListener.onError("Something went wrong, Please try again!")
                }

            })
        } else context.showToast("No internet connection.")
    }

    /**
     * Step three, run after a successful upload. Maps convertTo to an extension and a subtool; any
     * other value leaves the extension empty and returns without calling the listener.
     */
    private fun processFileForConversion() {
        var extension = ""
        when (convertTo) {
            "docx" -> {
                extension = "docx"
                subTool = "pdfword"
            }
            "xlsx" -> {
                extension = "xlsx"
                subTool = "pdfexcel"
            }
            "pptx" -> {
                extension = "pptx"
                subTool = "pdfpowerpoint"
            }
            "pdf" -> {
                extension = "pdf"
                subTool = "officepdf"
            }
        }
        if (extension.isEmpty()) return
        // The base URL is the server returned by step one, so this request goes to that host, not
        // to the resource base URL.
        val retrofit = Retrofit.Builder().baseUrl("https://" + ApiConstants.currentserver)
            .client(client).addConverterFactory(GsonConverterFactory.create()).build()
        val service = retrofit.create(ClientRequest::class.java)
        // A pdf target uses the officepdf task and the three office targets use pdfoffice. For
        // example, xlsx gives task pdfoffice, subtool pdfexcel and extension xlsx.
        val task = if (extension == "pdf") "officepdf" else "pdfoffice"
        val currentTimeStamp = System.currentTimeMillis()
        "processFileForConversion request params:\n$task\n${ApiConstants.currentaskid}\n${ApiConstants.serverfilename}\n${ApiConstants.actualFilename}\n${ApiConstants.actualFilename}_Converted\n$convertTo\n$subTool\n7\n1\ntrue\n$currentTimeStamp".log()
        // The output name is the uploaded name plus _Converted, so a.pdf becomes a.pdf_Converted.
        // The fpt, fp and ocr fields are sent as 7, 1 and true, and packaged_filename as the
        // current time in milliseconds.
        val call = service.processFileForConversation(
            task, ApiConstants.currentaskid, ApiConstants.serverfilename,
            ApiConstants.actualFilename, ApiConstants.actualFilename + "_Converted",
            convertTo, subTool, "7", "1", "true", currentTimeStamp.toString(),
            context.resources.getString(R.string.nameSite)
        )
        call.enqueue(object : Callback<ProcessResponse> {
            override fun onResponse(
                call: Call<ProcessResponse>,
                response: Response<ProcessResponse>
            ) {
                "processFileForConversion onResponse: ${response.code()}".log()
                if (response.code() == 200) {
                    pdfProcessingListener.pdfProcessingComplete(
                        "https://" + ApiConstants.currentserver + "/v1/download/${ApiConstants.currentaskid}",
                        extension
                    )
                } else {
                    pdfProcessingListener.onError(response.message())
                }
            }

            override fun onFailure(call: Call<ProcessResponse>, t: Throwable) {
                "processFileForConversion onFailure: ${t.message}".log()
                pdfProcessingListener.onError("Something went wrong, Please try again!")
                call.cancel()
            }
        })
    }

    /**
     * Step two, called from step one's callback. Records the local name, checks the size and
     * uploads the file as multipart with progress; on success it stores the server filename and
     * calls processFileForConversion.
     */
    fun uploadFileAndGetPercentage(filepath: String) {
        try {
            val file = File(filepath)
            ApiConstants.actualFilename = file.name
            val pdfToUpload = file.absolutePath
            // A file that fails the size check is never uploaded, and the listener gets the size
            // message instead.
            if (isFileSizeOk(pdfToUpload)) {
                val service = ServiceGenerator().createService(ClientRequest::class.java)
                // The task id from step one is sent as a plain-text part so the upload belongs to
                // that task.
                val taskBody = RequestBody.create(
                    MediaType.parse("text/plain"),
                    ApiConstants.currentaskid
                )
                "uploadFileAndGetPercentage $filepath".log()
                // Progress and upload errors go straight to the listener. onFinish only logs,
                // because the response callback is what continues the chain.
                val body = ProgressRequestBody(
                    file, "application/pdf",
                    object : ProgressRequestBody.UploadCallbacks {
                        override fun onProgressUpdate(percentage: Int) {
                            "onProgressUpdate: $percentage".log()
                            pdfProcessingListener.onProgressSent(percentage)
                        }

                        override fun onError() {
                            "progress onError".log()
                            pdfProcessingListener.onError("error in uploading file")
                        }

                        override fun onFinish() {
                            "progress finish".log()
                        }
                    })
                val call = service.upload(
                    taskBody,
                    MultipartBody.Part.createFormData("file", file.name, body)
                )
                call.enqueue(object : Callback<UploadFileResponse> {
                    override fun onResponse(
                        call: Call<UploadFileResponse>,
                        response: Response<UploadFileResponse>
                    ) {
                        // Any 2xx code counts here, unlike the exact 200 checks in the other
                        // steps. A missing body leaves serverfilename empty, and processing still
                        // runs.
                        if (response.isSuccessful) {
                            val data = response.body()
                            ApiConstants.serverfilename = data?.serverfilename ?: ""
                            processFileForConversion()
                        } else {
                            var errorMessage = response.message()
                            // The detail from the JSON error body is only logged. The listener
                            // always gets the generic message, also when the body is not that JSON.
                            if (response.errorBody() != null)
                                response.errorBody()!!.string()?.let {
                                    try {
                                        val jObjError = JSONObject(it)
                                        errorMessage = response.message() + " " +
                                                jObjError.getJSONObject("error")
                                                    .getString("message")
                                    } catch (e: JSONException) {
                                    }
                                }
                            "Conversion Error: $errorMessage".log()
                            pdfProcessingListener.onError("Something went wrong, Please try again!")
                        }
                    }

                    override fun onFailure(call: Call<UploadFileResponse>, t: Throwable) {
                        pdfProcessingListener.onError("Something went wrong, Please try again!")
                    }

                })
            } else {
                pdfProcessingListener.onError("file size must be less then 30 Mb")
            }
        } catch (e: Exception) {
            // Any exception while preparing or enqueuing the upload, such as one from file access,
            // becomes the generic error.
            pdfProcessingListener.onError("Something went wrong, Please try again!")
        }
    }

}
