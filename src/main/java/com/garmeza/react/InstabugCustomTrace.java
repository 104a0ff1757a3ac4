package com.garmeza.react;

/**
 * Names of the timed flows reported to Instabug's APM; each flow is reported under its constant's
 * name.
 */
public enum InstabugCustomTrace {
    InstabugInitToReactHomeActivityOnCreate,
    BundleLoadTime,
    InitWithFeatureComputeMapNative,
    InsertValuesComputeNative,
    MLEdgeSDKArtifactDownloadTrace,
    MLEdgeSDKDoFeatureComputeNative,
    MLEdgeSDKEventStoreOpenDBNative,
    MLEdgeSDKInsertDataIntoTempTableNative,
    MLEdgeSDKPostProcessingTrace,
    MLEdgeSDKPredictWithFCNative,
    MLEdgeSDKRunModelWithFeatureComputeAsyncNative,
    MLEdgeSDKSqliteQueryNativeSync,
    MLEdgeSDKTruncateTempTablesNative,
    MLEdgeSDKLoadModelNative,
    MLEdgeSDKRunModelNative
}
