/*
 * Exposes the single CertificatePinnerFactory instance as a static Companion constant.
 */
package app.cache;

public final class Holder {
    public static final CertificatePinnerFactory Companion = CertificatePinnerFactory.INSTANCE;
}
