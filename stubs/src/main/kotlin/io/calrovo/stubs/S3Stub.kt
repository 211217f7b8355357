/*
 * Stand-in for Amazon S3 and for Google Cloud Storage's S3-compatible API (HMAC keys): s3proxy,
 * embedded, over its filesystem store in one folder (one subfolder a bucket, object metadata kept
 * beside), on 127.0.0.1, with AWS v2/v4 signatures checked against the one key pair given.
 */
package io.calrovo.stubs

import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import java.util.Properties
import org.gaul.s3proxy.AuthenticationType
import org.gaul.s3proxy.S3Proxy
import org.jclouds.ContextBuilder
import org.jclouds.blobstore.BlobStore
import org.jclouds.blobstore.BlobStoreContext

/** The S3 API on [port], storing under [folder]; [blobStore] is the same store, for reading. */
class S3Stub(port: Int, folder: Path, accessKey: String, secretKey: String) {
    val blobStore: BlobStore
    private val proxy: S3Proxy

    init {
        Files.createDirectories(folder)
        val properties = Properties()
        properties["jclouds.filesystem.basedir"] = folder.toAbsolutePath().toString()
        blobStore =
            ContextBuilder.newBuilder("filesystem-nio2")
                .credentials("identity", "credential")
                .overrides(properties)
                .buildView(BlobStoreContext::class.java)
                .blobStore
        proxy =
            S3Proxy.builder()
                .blobStore(blobStore)
                .endpoint(URI.create("http://127.0.0.1:$port"))
                .awsAuthentication(AuthenticationType.AWS_V2_OR_V4, accessKey, secretKey)
                .build()
    }

    fun start() {
        proxy.start()
        while (proxy.state != "STARTED") Thread.sleep(10)
    }

    fun stop() = proxy.stop()
}
