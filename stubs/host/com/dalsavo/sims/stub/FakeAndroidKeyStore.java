/*
 * Registers, once per JVM, a provider under the keystore's name that serves KeyStore lookups and
 * AES key generation from one static map, so a key generated under an alias is the one later
 * fetched by that alias.
 */
package com.dalsavo.sims.stub;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device keystore: an in-memory JCA provider named "AndroidKeyStore" (KeyStore plus
 * an AES KeyGenerator taking a KeyGenParameterSpec), which MasterKeys and EncryptedSharedPreferences
 * need; keys live as long as the JVM. Installed by the Robolectric host setup, never by the app.
 */
public final class FakeAndroidKeyStore extends Provider {
  static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

  public FakeAndroidKeyStore() {
    super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for JVM tests");
    put("KeyStore.AndroidKeyStore", KeyStoreImpl.class.getName());
    put("KeyGenerator.AES", AesKeyGenerator.class.getName());
  }

  public static synchronized void install() {
    if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new FakeAndroidKeyStore());
  }

  public static final class AesKeyGenerator extends KeyGeneratorSpi {
    private String alias;
    private int bits = 256;
    private SecureRandom random = new SecureRandom();

    @Override protected void engineInit(SecureRandom r) { if (r != null) random = r; }

    @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom r) {
      if (r != null) random = r;
      // Only the alias and key size are taken from the spec, and the key is a plain SecretKeySpec.
      // This differs from the Android keystore, which enforces the spec's purposes and modes and
      // never exposes key bytes.
      KeyGenParameterSpec k = (KeyGenParameterSpec) spec;
      alias = k.getKeystoreAlias();
      if (k.getKeySize() > 0) bits = k.getKeySize();
    }

    @Override protected void engineInit(int keysize, SecureRandom r) { bits = keysize; if (r != null) random = r; }

    @Override protected SecretKey engineGenerateKey() {
      byte[] b = new byte[bits / 8];
      random.nextBytes(b);
      SecretKey key = new SecretKeySpec(b, "AES");
      if (alias != null) KEYS.put(alias, key);
      return key;
    }
  }

  public static final class KeyStoreImpl extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    @Override public Date engineGetCreationDate(String alias) { return new Date(); }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] pw, Certificate[] chain) { KEYS.put(alias, key); }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream stream, char[] password) {}
    @Override public void engineLoad(InputStream stream, char[] password) {}
  }
}
