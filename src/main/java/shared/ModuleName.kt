package shared

/** React Native's module annotation, under the name the app's JSI modules use. */
typealias ModuleName = com.facebook.react.module.annotations.ReactModule
