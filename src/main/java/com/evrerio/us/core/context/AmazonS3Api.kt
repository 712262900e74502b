/*
 * Uploads a local file to a pre-signed URL with an HTTP PUT, streaming it through a 1024-byte
 * buffer. It then reports the result through one of two callbacks: onSuccess only for a 200
 * response, and onError for any other code or any exception. The call blocks on network I/O for
 * the whole upload.
 */
package com.evrerio.us.core.context

import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL

class AmazonS3Api {
    companion object {
        fun uploadS3file(file: File?, preSignedUrl: String?, onSuccess: () -> Unit, onError: () -> Unit) {
            try {
                val uploadUrl = URL(preSignedUrl)
                val connection = uploadUrl.openConnection() as HttpURLConnection
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", " ")
                connection.requestMethod = "PUT"

                val fileInputStream = FileInputStream(file)
                val outputStream = connection.outputStream
                val buffer = ByteArray(1024)
                var length: Int
                while (fileInputStream.read(buffer).also { length = it } > 0) {
                    outputStream.write(buffer, 0, length)
                }
                outputStream.flush()
                outputStream.close()
                fileInputStream.close()

                // Reading responseCode waits for the server's reply. A null file or URL throws
                // earlier and ends in the catch, so onError still runs.
                if(connection.responseCode == 200) onSuccess.invoke()
                else onError()

                println("HTTP response code: ${connection.responseCode}")
            } catch (e: Exception) {
                e.printStackTrace()
                onError()
            }
        }
    }
}
