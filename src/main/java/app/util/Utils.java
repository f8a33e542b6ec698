package app.util;

/** The runner and Kotlin helpers under the name some files use. */
public final class Utils extends api.ApiClient {
}
