/*
 * Declares the Retrofit endpoints of the conversion service. A GET starts a task and returns a
 * server and a task id. A multipart POST uploads the file under that task. A form-encoded POST,
 * which comes in two field sets, asks for the processing. ConvertApi calls them in that order:
 * start, upload, then process.
 */
package itech.pdfreader.editor.creator.clientrequests

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ClientRequest {

    @GET("/v1/start/pdfoffice")
    fun getTaskServer(
    ): Call<GetServer>

    /**
     * Every argument is sent as a form field. The bracketed names address the first entry of a
     * files array, so each request carries exactly one file.
     */
    @FormUrlEncoded
    @POST("/v1/process")
    fun processFileForConversation(
        @Field("tool") tool: String,
        @Field("task") task: String,
        @Field("files[0][server_filename]") serverfilename: String,
        @Field("files[0][filename]") actualFilename: String,
        @Field("output_filename") outputFilename: String,
        @Field("convert_to") convertto: String,
        @Field("subtool") subtool: String,
        @Field("fpt") fpt: String,
        @Field("fp") fp: String,
        @Field("ocr") ocr: String,
        @Field("packaged_filename") pakaged_filename: String,
        @Field("site") site_name: String
    ): Call<ProcessResponse>

    /**
     * Same endpoint as the conversion call but with fewer fields: no convert_to, ocr or
     * packaged_filename are sent.
     */
    @POST("/v1/process")
    @FormUrlEncoded
    fun processFileForCompression(
        @Field("tool") tool: String,
        @Field("task") task: String,
        @Field("files[0][server_filename]") serverfilename: String,
        @Field("files[0][filename]") actualFilename: String,
        @Field("output_filename") outputFilename: String,
        @Field("site") site_name: String,
        @Field("subtool") subtool: String,
        @Field("fpt") fpt: String,
        @Field("fp") fp: String
    ): Call<ProcessResponse>

    /**
     * The task id travels as a text part beside the file part. The response holds the server
     * filename that the process call later refers to.
     */
    @POST("/v1/upload")
    @Multipart
    fun upload(
        @Part("task") taskid: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<UploadFileResponse>

}
