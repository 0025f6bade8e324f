package com.renmetix.androidcore.engine

import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Lower-case hex digest of the UTF-8 bytes.
 */
private fun String.digest(algorithm: String): String =
    toHex(MessageDigest.getInstance(algorithm).digest(toByteArray(Charsets.UTF_8)))

fun String.md5(): String = digest("MD5")

@JvmName("md5Of")
fun md5(value: String): String = value.md5()

fun String.getSha256Hash(): String = digest("SHA-256")

@JvmName("sha256HashOf")
fun getSha256Hash(value: String): String = value.getSha256Hash()

fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

/**
 * 32 random bytes from a SecureRandom, e.g. for a database key.
 */
fun generateRandomKey(): ByteArray = ByteArray(32).also { SecureRandom().nextBytes(it) }
