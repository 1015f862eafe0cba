package app.fileviewer.factory;

/**
 * The tax-report source as the request detail takes it (Koin: {@link DelegatingSource}).
 */
public interface GarrodorModule {
}
