/*
 * Builds a link preview card. The URL's host is shown at once, then the page is fetched with Jsoup
 * on a background thread, and on the main thread its Open Graph image and title fill the card,
 * which then opens the URL when tapped. Fetch errors are only printed, so the card keeps just its
 * host text.
 */
package com.evrerio.us.ui.buzz.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class BuzzLink(
    private val context: Context,
){

    fun initLinkCard(
        url: String,
        imgThumbnail : AppCompatImageView,
        tvLink : AppCompatTextView,
        tvLinkDescription : AppCompatTextView,
        clLink: ConstraintLayout
    ){
        val uri = Uri.parse(url)
        val host = uri.host
        tvLink.text = host

        // The network work runs on a new thread, and bindLinkCard touches views, so results are
        // observed on the main thread.
        val disposable = getJSoupContent(url)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { doc ->
                    bindLinkCard(clLink,imgThumbnail,context,tvLinkDescription, url, doc)
                },
                { error ->
                    println("error buzz Card thumbnail ${error.localizedMessage}")
                }
            )
        println(disposable)
    }

    private fun bindLinkCard(
        clLink: ConstraintLayout,
        imgThumbnail: AppCompatImageView,
        context: Context,
        tvLinkDescription: AppCompatTextView,
        url : String?,
        document: Document?
    ){
        if (document != null) {
            val metaTags = document.getElementsByTag("meta");
            for (metaTag in metaTags) {
                // A tag is matched by its name attribute, or by property when name is empty, so
                // both forms of og tags are recognised.
                var metaTagName : String = metaTag.attr("name");
                if(metaTagName == "") {
                    metaTagName = metaTag.attr("property");
                }
                // Every og:image or og:title tag is applied in page order, so for a repeated
                // og:title the last one stays.
                if( metaTagName == "og:image") {
                    BuzzUtils.setImageIntoImageView(imgThumbnail,context, metaTag.attr("content"), false)
                }else if(metaTagName == "og:title"){
                    tvLinkDescription.text = metaTag.attr("content")
                }
            }
            // The tap handler is attached only after a page has loaded; it hands the URL to an
            // ACTION_VIEW intent.
            clLink.setOnClickListener {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                context.startActivity(i)
            }
        }
    }

    private fun getJSoupContent(url: String?): Observable<Document?> {
        return Observable.fromCallable {
            try {
                val sslSocketFactory = getSSLContext()
                if (url != null) {
                    // Uses the TLS context from getSSLContext, a plain "Mozilla" user agent and a
                    // zero timeout, which Jsoup treats as no time limit.
                    Jsoup.connect(url)
                        .sslSocketFactory(sslSocketFactory.socketFactory)
                        .userAgent("Mozilla")
                        .timeout(0)
                        .get()
                } else {
                    null
                }
            } catch (e: IOException) {
                // The IOException is wrapped so it reaches the subscriber's error callback.
                throw RuntimeException(e)
            }
        }
    }

    private fun getSSLContext(): SSLContext {
        return try {
            val tmf = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates;
            // the context itself is fixed to TLSv1.3.
            tmf.init(null as KeyStore?)
            val trustManagers = tmf.trustManagers
            val sslContext = SSLContext.getInstance("TLSv1.3")
            sslContext.init(null, trustManagers, SecureRandom())
            sslContext
        } catch (e: Exception) {
            throw RuntimeException("Error al crear SSLContext", e)
        }
    }


}
