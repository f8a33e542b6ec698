// Stand-in for kotlin.jvm.functions.Function0 under the app's name (a type alias for the Kotlin caller).
package providers

typealias AmplitudeProvider = () -> Any?
