/*
 * Stores and reads one string in a file encrypted with AndroidX Security's EncryptedFile, using a
 * master key kept in the Android Keystore. The key alias is resolved when the object is built,
 * while the EncryptedFile wrapper is created only on first use. store replaces the whole file,
 * read returns its text or null, and delete removes it. Write and read failures are logged rather
 * than thrown.
 */
package com.renmetix.androidcore.engine.config

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.util.Log
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import java.io.File
import java.io.FileInputStream

open class EncryptedFileCache(
    protected val appContext: Context,
    protected val file: File
) {

    private val keyGenParameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
    private val masterKeyAlias: String = MasterKeys.getOrCreate(keyGenParameterSpec)

    private val encryptedFile: EncryptedFile by lazy {
        EncryptedFile.Builder(
            file,
            appContext,
            masterKeyAlias,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()
    }

    fun getFileExists(): Boolean {
        return file.exists()
    }

    fun getFileInputStream(): FileInputStream {
        return encryptedFile.openFileInput()
    }

    fun store(fileContent: String) {
        try {
            // EncryptedFile refuses to open output over an existing file, so the old copy must be
            // removed first.
            if (file.exists()) {
                file.delete()
            }

            val encryptedOut = encryptedFile.openFileOutput()
            encryptedOut.bufferedWriter().use { out ->
                out.write(fileContent)
            }
        } catch (throwable: Throwable) {
            Log.e("EncryptedFileCache", "Failed to write cache to file", throwable)
        }
    }

    fun read() : String? {
        val content = StringBuilder()

        try {
            if (!getFileExists()) return null

            val inputStream = encryptedFile.openFileInput()

            inputStream.bufferedReader().useLines { lines ->
                lines.forEach {
                    // Each line gets a newline appended, so a non-empty result ends with one:
                    // stored "a\nb" reads back as "a\nb\n".
                    content.append(it).append('\n')
                }
            }
        } catch (throwable: Throwable) {
            Log.e("EncryptedFileCache", "Failed to load cached file", throwable)
            // An unreadable file is removed so that later reads return null instead of failing the
            // decryption again.
            delete()
            return null
        }

        return content.toString()
    }

    fun delete() {
        if (getFileExists()) {
            file.delete()
        }
    }

}
