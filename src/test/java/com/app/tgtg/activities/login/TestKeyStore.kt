/*
 * Registers a JVM security provider named AndroidKeyStore whose KeyStore engine is
 * EmptyKeyStoreSpi, so a request for that key store type gets a store that holds nothing. install
 * returns early when a provider of that name is already present, so repeated calls register it
 * once. EmptyKeyStoreSpi answers every lookup with null, false or zero, lists no aliases, and
 * ignores every write, delete, load and store.
 */
package com.app.tgtg.activities.login

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/** An empty "AndroidKeyStore" for the JVM, which has none: logout deletes the saved-card keys from it. */
internal object TestKeyStore {
    fun install() {
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "empty key store for tests") {
            init {
                // The service KeyStore.AndroidKeyStore is mapped to the class by its name, so the
                // security framework creates EmptyKeyStoreSpi by reflection, which needs its
                // public no-argument constructor.
                put("KeyStore.AndroidKeyStore", EmptyKeyStoreSpi::class.java.name)
            }
        })
    }
}

class EmptyKeyStoreSpi : KeyStoreSpi() {
    override fun engineGetKey(alias: String?, password: CharArray?): Key? = null
    override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String?): Certificate? = null
    override fun engineGetCreationDate(alias: String?): Date? = null
    override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) = Unit
    override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = Unit
    override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = Unit
    override fun engineDeleteEntry(alias: String?) = Unit
    override fun engineAliases(): Enumeration<String> = Collections.emptyEnumeration()
    override fun engineContainsAlias(alias: String?) = false
    override fun engineSize() = 0
    override fun engineIsKeyEntry(alias: String?) = false
    override fun engineIsCertificateEntry(alias: String?) = false
    override fun engineGetCertificateAlias(cert: Certificate?): String? = null
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
}
