/*
 * Downloads an image over HTTP, decodes it into a Bitmap, writes it as a JPEG into the public DCIM
 * folder and asks the media scanner to index it. saveBitmap reports its own outcome with a short
 * toast, so only download and decode errors reach the long toast in downloadBitmap. Both methods
 * block the calling thread on network or file I/O.
 */
package app.common.media

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Log

import app.common.AppContext

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlin.jvm.JvmStatic

object ImageUtils {

    /**
     * 判断 Bitmap 是否有效
     */
    @JvmStatic
    fun isBitmapValid(bitmap: Bitmap?): Boolean {
        return bitmap != null && !bitmap.isRecycled
    }

    /**
     * 下载图片并保存
     *
     * @param url 图片地址
     */
    @JvmStatic
    fun downloadBitmap(url: String) {
        var bitmap: Bitmap?
        var bitmapInputStream: InputStream? = null
        try {

            //开启连接
            val openConnection = URL(url).openConnection() as HttpURLConnection
            //可读字节数
            val contentLength = openConnection.contentLength

            openConnection.connect()
            //获取连接中的输入流
            val inputStream = openConnection.inputStream

            //包装字，设置字节数组大小为可读字节数（长度未知时用默认大小）
            bitmapInputStream = BufferedInputStream(inputStream, if (contentLength > 0) contentLength else 8192)

            //根据包装字，输出流转换为Bitmap
            bitmap = BitmapFactory.decodeStream(bitmapInputStream)
            bitmapInputStream.close()
            inputStream.close()
            // decodeStream yields null for data it cannot decode; in that case nothing is saved
            // and no toast appears.
            bitmap?.let {
                val name: String = FileUtils.getFileName(url)
                saveBitmap(it, name)
            }
        } catch (e: Exception) {
            ToastUtils.showLong("保存失败")
            Log.e("bitmap", "url转图片失败", e)
        }
    }


    fun saveBitmap(bitmap: Bitmap, fileName: String) {
        val bitmapFile =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName)
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(bitmapFile)
            // The output is always JPEG at quality 100, whatever extension the file name carries,
            // and an existing file of that name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            val uri = Uri.fromFile(bitmapFile)
            // Without this broadcast the new file may not appear in gallery apps until the next
            // media scan.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
            AppContext.getContext().sendBroadcast(intent)
            ToastUtils.showShort("保存成功")
        } catch (e: Exception) {
            ToastUtils.showShort("保存失败")
            Log.e("bitmap", "图片保存失败", e)
        } finally {
            fileOutputStream?.close()
        }
    }

}
