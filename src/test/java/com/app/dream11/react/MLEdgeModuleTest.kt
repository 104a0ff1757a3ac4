/*
 * Loads a tiny identity model through the on-device model module, runs it and closes it. It also
 * checks the rejection messages for a model that is not loaded and for the SO artifacts. The
 * module is found as the host builds it: every non-main React package creates its native modules,
 * and the one named D11MLEdgeModule is taken. Results come back as native maps and arrays, which
 * the two shadows hold as plain Kotlin collections so they can be compared with mapOf and listOf.
 * The model file is written byte by byte as protobuf.
 */
package com.app.dream11.react

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.shell.MainReactPackage
import o.AppReactNativeHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.io.ByteArrayOutputStream
import java.io.File

/** The scripts' on-device model module, as the app's React host makes it and a script calls it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MLEdgeModuleTest.ShadowMap::class, MLEdgeModuleTest.ShadowArray::class], instrumentedPackages = ["com.facebook.react.bridge"])
class MLEdgeModuleTest {

    /** React's native map and array keep their values in C++; here they stay in the shadows. */
    @Implements(WritableNativeMap::class)
    class ShadowMap {
        val values = HashMap<String, Any?>()
        @Implementation fun putString(key: String, value: String?) { values[key] = value }
        @Implementation fun putDouble(key: String, value: Double) { values[key] = value }
        @Implementation fun putInt(key: String, value: Int) { values[key] = value }
        /**
         * A nested map is stored as its shadow's values, not as the map object, so a whole result
         * equals nested plain collections. A null map stays null.
         */
        @Implementation fun putMap(key: String, value: ReadableMap?) { values[key] = value?.let { Shadow.extract<ShadowMap>(it).values } }
        @Implementation fun putArray(key: String, value: ReadableArray?) { values[key] = value?.let { Shadow.extract<ShadowArray>(it).values } }
    }

    @Implements(WritableNativeArray::class)
    class ShadowArray {
        val values = ArrayList<Any?>()
        @Implementation fun pushString(value: String?) { values.add(value) }
        @Implementation fun pushDouble(value: Double) { values.add(value) }
        @Implementation fun pushInt(value: Int) { values.add(value) }
        /**
         * Nested arrays are flattened the same way, which turns the data row into
         * listOf(listOf(1.5, 2.5)).
         */
        @Implementation fun pushArray(value: ReadableArray?) { values.add(value?.let { Shadow.extract<ShadowArray>(it).values }) }
    }

    private val app = RuntimeEnvironment.getApplication() as DreamApplication
    /**
     * Each test instance creates every package's modules once; first throws if no module has this
     * name.
     */
    private val module = (app.reactNativeHost as AppReactNativeHost).packages.filter { it !is MainReactPackage }
        .flatMap { it.createNativeModules(ReactApplicationContext(app)) }.first { it.name == "D11MLEdgeModule" } as D11MLEdgeModuleImpl
    /**
     * Resolves and rejections land in one list in call order, so a test can compare the whole
     * sequence.
     */
    private val settled = ArrayList<Any?>()
    /**
     * This is a getter, so each use makes a new promise. A resolve adds its first argument; a
     * reject adds the message field of the error map, read through ShadowMap.
     */
    private val promise get() = PromiseImpl({ settled.add(it[0]) }, { settled.add(values(it[0])["message"]) })

    private fun values(map: Any?) = Shadow.extract<ShadowMap>(map).values

    @Test
    fun aScriptLoadsAModelRunsItOnItsInputsAndClosesIt() {
        val model = File(app.filesDir, "identity.onnx").apply { writeBytes(identityModel()) }
        module.loadModelAsync("m1", "file://${model.path}", JavaOnlyMap(), promise)
        // Loading resolves with the key and the graph's input and output names, which
        // identityModel defines as x and y.
        assertEquals(mapOf("key" to "m1", "inputNames" to listOf("x"), "outputNames" to listOf("y")), values(settled.removeAt(0)))

        // A 1 by 2 input: dims [1, 2], with data as one row of two doubles.
        val input = JavaOnlyMap.of("dims", JavaOnlyArray.of(1, 2), "data", JavaOnlyArray.of(JavaOnlyArray.of(1.5, 2.5)), "type", "1")
        // The result maps each output name to a map of dims, data and type.
        module.runModelAsync("m1", JavaOnlyMap.of("x", input), JavaOnlyArray(), JavaOnlyMap(), promise)
        @Suppress("UNCHECKED_CAST")
        val y = values(settled.removeAt(0))["y"] as Map<String, Any?>
        assertEquals(listOf(1, 2), y["dims"])
        assertEquals(listOf(listOf(1.5, 2.5)), y["data"])
        // Identity passes the input through, so dims and data match what went in, and the type is
        // reported as FLOAT.
        assertEquals("FLOAT", y["type"])

        module.destroyModelSessionAsync("m1", promise)
        // The second close resolves false, not a rejection, because the m1 session is already
        // gone.
        module.destroyModelSessionAsync("m1", promise)
        assertEquals(listOf<Any?>(true, false), settled)
    }

    @Test
    fun aModelNotLoadedAndAMissingLibraryAddressReject() {
        val input = JavaOnlyMap.of("dims", JavaOnlyArray.of(1), "data", JavaOnlyArray.of(JavaOnlyArray.of(1.0)), "type", "1")
        // Nothing was loaded under this key, so the run rejects with a message naming it.
        module.runModelAsync("absent", JavaOnlyMap.of("x", input), JavaOnlyArray(), JavaOnlyMap(), promise)
        // No dynamic module handler is set in this process, so this call rejects as well.
        module.loadSOArtifacts(promise)
        assertEquals(listOf<Any?>("Model absent is not loaded", "Error in loading SO Artifacts, DynamicModuleHandler is null"), settled)
    }

    /** An ONNX model (IR 8, opset 13) whose output y is its float input x of shape [1, 2]. */
    private fun identityModel(): ByteArray {
        // Protobuf varint: seven bits per byte, low bits first, with the high bit set on every
        // byte but the last. For example, 300 gives 0xAC and then 0x02.
        fun varint(value: Int) = ByteArrayOutputStream().apply {
            var v = value
            while (v >= 0x80) { write(v and 0x7f or 0x80); v = v ushr 7 }
            write(v)
        }.toByteArray()
        // A varint field: the key is the field number shifted left by 3, which leaves wire type 0.
        fun int(field: Int, value: Int) = varint(field shl 3) + varint(value)
        // A length-delimited field: wire type 2, then the byte count, then the bytes. For field 11
        // the key byte is 11 shl 3 or 2 = 90.
        fun bytes(field: Int, value: ByteArray) = varint(field shl 3 or 2) + varint(value.size) + value
        fun text(field: Int, value: String) = bytes(field, value.toByteArray())
        // Value info: the name goes in field 1 and the type in field 2. The type is a tensor with
        // element type 1, float in ONNX's enum, and a shape of two dims, 1 and 2.
        fun tensor(name: String) = text(1, name) + bytes(2, bytes(1, int(1, 1) +
            bytes(2, bytes(1, int(1, 1)) + bytes(1, int(1, 2)))))
        // One node maps x to y with op type Identity. The graph is named g, with x as its input in
        // field 11 and y as its output in field 12.
        val graph = bytes(1, text(1, "x") + text(2, "y") + text(4, "Identity")) + text(2, "g") +
            bytes(11, tensor("x")) + bytes(12, tensor("y"))
        // ir_version goes in field 1 and the graph in field 7. Field 8 holds an opset import whose
        // version, field 2, is 13.
        return int(1, 8) + bytes(7, graph) + bytes(8, int(2, 13))
    }
}
