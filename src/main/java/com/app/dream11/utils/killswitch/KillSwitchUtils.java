package com.app.dream11.utils.killswitch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.dream11.dream11.DreamApplication;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;

import common.D11Storage;
import common.ErrorLogger;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;
import common.KeyValueStore;
import common.StorageHost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a remote kill switch config once: each action is applied per parameter, failures are logged
 * rather than stopping the loop, and a summary is saved for later reporting.
 */
public class KillSwitchUtils {
    private static final String DS_PREF_KEY = "DSPrefs";
    private static final String ACTION_KEY = "action";
    private static final String PARAMETERS_KEY = "parameters";
    private static final String KEY = "key";
    private static final String PATH = "path";
    private static final String OPERATION = "operation";
    private static final String JSON_PATH = "jsonPath";
    private static final String NAME = "name";
    private static final String STATUS = "status";
    private static final String EXECUTION_TIME_MS = "executionTimeMs";
    private static final String SUCCESS = "success";
    private static final String FAILED = "failed";


    /**
     * The stored config is removed in the finally block whatever happens, so a config that keeps
     * failing is tried once and never retried on the next start.
     */
    public static void killSwitchConfigHandler(StorageHost storageHost, Application application) {
        try {
            // Retrieve the key-value string from the storage module using the specified key ("REMOTE_KILL_SWITCH_CONFIG")
            Serializable actionCase = KeyValueStore.Companion.getInstance(DreamApplication.getInstance()).getSerializable("REMOTE_KILL_SWITCH_CONFIG");
            if (actionCase == null) {
                return; // Exit if the key-value string is null
            }

            // A config with no "actions" field gives "[]" and returns early, which writes no event
            // log.
            JSONArray jsonArray = getActionArray(actionCase);
            if (jsonArray.length() == 0) {
                return;
            }

            // Variables to track the overall status and execution time
            String finalStatus = SUCCESS; // Default to "success" unless something fails
            // Execution time covers only the action loop, not the read or parse of the config.
            long startTime = System.currentTimeMillis(); // Record the start time of execution

            JSONArray actionLogArray = new JSONArray();


            // Iterate over the array of actions, starting from index 0 to the length of the array
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each action has its own try, so a malformed entry marks the run failed but later
                // actions still run.
                try {
                    // Retrieve the current action JSON object from the jsonArray at index i
                    JSONObject actionObject = jsonArray.getJSONObject(i);

                    // Extract the action reference string from the actionObject using the specified key;
                    String actionRef = actionObject.optString(ACTION_KEY, "");

                    // A missing or non-array "parameters" field gives an empty array, so the
                    // action runs no operations yet is still logged as success.
                    JSONArray parametersArray = getParametersArray(actionObject);

                    // If the action reference is empty, skip to the next action iteration
                    if (actionRef.isEmpty()) {
                        // Actions with no name are skipped without being logged and do not affect
                        // the final status.
                        continue; // Skip to the next iteration
                    }
                    JSONObject actionLog = new JSONObject();
                    actionLog.put(KillSwitchUtils.NAME, actionRef);

                    // Status starts as success and is overwritten with failed if any one parameter
                    // fails.
                    actionLog.put(STATUS, SUCCESS);
                    JSONArray parameterLogs = new JSONArray();
                    // An action is applied once per parameter object, so CLEAR_DATA with two
                    // parameters clears storage twice.
                    for (int j = 0; j < parametersArray.length(); j++) {
                        JSONObject parameterObject = parametersArray.getJSONObject(j);
                        JSONObject paramLog = new JSONObject();
                        paramLog.put(KEY, parameterObject.optString(KillSwitchUtils.KEY, ""));
                        paramLog.put(PATH, parameterObject.optString(KillSwitchUtils.PATH, ""));
                        paramLog.put(OPERATION, parameterObject.optString(KillSwitchUtils.OPERATION, ""));
                        paramLog.put(JSON_PATH, parameterObject.optString(KillSwitchUtils.JSON_PATH, ""));
                        paramLog.put(STATUS, SUCCESS);
                        try {
                            handleKillSwitchCases(storageHost, actionRef, parameterObject, application);
                        } catch (Exception e) {
                            paramLog.put(KillSwitchUtils.STATUS, FAILED);
                            actionLog.put(KillSwitchUtils.STATUS, FAILED);
                            ErrorLogger.logException(e);
                            finalStatus = FAILED;
                        } finally {
                            // The parameter log is appended even on failure, so the log lists
                            // every attempted parameter in order.
                            parameterLogs.put(paramLog);
                        }
                    }
                    try {
                        actionLog.put(KillSwitchUtils.PARAMETERS_KEY, parameterLogs);
                        actionLogArray.put(actionLog);
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                        finalStatus = FAILED; // Mark the action as failed if an exception occurs
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                    finalStatus = FAILED; // Mark the action as failed if an exception occurs
                }
            }

            // Calculate the total execution time
            long endTime = System.currentTimeMillis();
            long totalExecutionTime = endTime - startTime;

            // Now store the event data after processing all actions
            JSONObject eventData = formatKillSwitchEventLog(finalStatus, totalExecutionTime, actionLogArray);
            storeKillSwitchEventLog(eventData);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        } finally {
            try {
                // Removal happens even after a failure, so a partial run is never repeated.
                KeyValueStore.Companion.getInstance(DreamApplication.getInstance()).remove("REMOTE_KILL_SWITCH_CONFIG");

            } catch (Exception e) {
                ErrorLogger.logException(e);

            }
        }
    }

    // Helper method to handle the execution of kill switch actions based on the action type
    private static void handleKillSwitchCases(StorageHost storageHost, String actionRef, JSONObject eachActionObject, Application application) throws Exception {
        try {
            // Storage may be null; only the actions that use it require it
            D11Storage storage = (storageHost != null && storageHost.getStorageProvider() != null) ? storageHost.getStorageProvider().invoke() : null; // Retrieve storage from the storage host

                // Perform the action based on the action reference
                switch (actionRef) {
                    case "CLEAR_DATA":
                        if (storage == null) throw new IllegalStateException("Storage is unavailable");
                        handleClearData(storage, eachActionObject); // Clear data from storage
                        break;
                    case "CLEAR_CACHE":
                        handleClearCache(eachActionObject); // Clear cache
                        break;
                    case "STORAGE_FILE_SYSTEM":
                        handleDeletePath(eachActionObject);
                        break;
                    case "STORAGE_NATIVE":
                        handleSharedPrefOperation(eachActionObject);
                        break;
                    case "STORAGE_CORE":
                        if (storage == null) throw new IllegalStateException("Storage is unavailable");
                        handleD11StorageOperation(storage, eachActionObject);
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown KillSwitch action: " + actionRef); // Throw exception for unknown actions
                }
        } catch (Exception e) {
            // Every failure, including an unknown action name, is rethrown with the action and raw
            // parameters in the message.
            throwKillSwitchError(actionRef, eachActionObject, e);
        }
    }

    // Main handler function for STORAGE_CORE operations (REMOVE_KEY, REMOVE_ALL, REMOVE_JSON_PATH)
    private static void handleD11StorageOperation(D11Storage storage, JSONObject parameter) throws Exception {
        try {
            // Parse the KillSwitch parameter
            KillSwitchParameter killSwitch = parseKillSwitchParameter(parameter);

            // Check if the parameter is valid and contains the required operation

            if (killSwitch == null || killSwitch.getOperation() == null) {
                // STORAGE_CORE requires an operation; Gson leaves it null when the field is absent
                // or names no enum constant.
                throw new IllegalArgumentException("Missing required parameters for STORAGE_PREF operation");
            }
            switch (killSwitch.getOperation()) {
                case REMOVE_KEY:
                    if (killSwitch.getKey() == null) {
                        throw new IllegalArgumentException("Missing required parameters : Key for STORAGE_PREF operation");
                    }
                    storage.remove(killSwitch.getKey());
                    break;
                case REMOVE_ALL:
                    // Clears every key in D11Storage, not only keys under one prefix.
                    storage.removeAll();
                    break;
                case REMOVE_JSON_PATH:
                    // Both key and jsonPath must be present; removePathValueToStorage also rejects
                    // empty strings.
                    if (killSwitch.getJsonPath() == null || killSwitch.getKey() == null)
                        throw new IllegalArgumentException("Missing required parameters like path or key for STORAGE_PREF operation");
                    removePathValueToStorage(storage, killSwitch.getKey(), killSwitch.getJsonPath());
                    break;
                default:
                    throw new IllegalArgumentException("Unknown opType: " + killSwitch.getOperation());
            }
        } catch (Exception e) {
            // Wrap and throw the exception with additional context
            throw new Exception("Error handling STORAGE operation", e);
        }
    }

    // Function to parse the KillSwitch parameter from the given JSONObject
    public static KillSwitchParameter parseKillSwitchParameter(JSONObject parmeterObject) {
        // Field names must match KillSwitchParameter for Gson to fill them; unmatched fields are
        // ignored.
        try {
            // Initialize a Gson instance for JSON parsing
            Gson gson = new Gson();

            // Convert the JSONObject to a String and then to a KillSwitchParameter object
            return gson.fromJson(parmeterObject.toString(), KillSwitchParameter.class);
        } catch (Exception e) {
            // Re-throw the exception if parsing fails
            throw e;
        }
    }

    // Function to remove a value from JSON at the specified path in the given storage
    private static void removePathValueToStorage(D11Storage storage, String key, String path) throws Exception {
        // Validate input parameters
        if (path == null || path.isEmpty() || key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Invalid input parameters");
        }
        try {
            // Retrieve the JSON string associated with the provided key
            String jsonString = storage.getString(key, "[]");

            // Initialize DocumentContext with the JSON string
            DocumentContext path1 = JsonPath.parse(jsonString);

            // Attempt to remove the value at the specified path
            path1 = path1.delete(path);

            // Check if the resulting JSON string is valid
            if (isValidJSON(path1.jsonString())) {
                storage.putString(key, path1.jsonString());
            }
        } catch (Exception e) {
            // Throw an exception with additional context in case of an error
            throw new Exception("Failed to parse JSON data", e);
        }
    }

    private static boolean isValidJSONObject(String jsonString) {
        try {
            new JSONObject(jsonString);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }

    private static boolean isValidJSONArray(String jsonString) {
        try {
            new JSONArray(jsonString);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }

    /**
     * Object is tried first; a string that is neither falls through to the array check and returns
     * false.
     */
    private static boolean isValidJSON(String jsonString) {
        return isValidJSONObject(jsonString) || isValidJSONArray(jsonString);
    }

    // Function to insert or update a value in the JSON structure stored in SharedPreferences
    private static void upsertPathValueToSharedPref(SharedPreferences prefs, String key, String path, Object value) throws Exception {
        // Validate input parameters
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Invalid input parameters");
        }
        try {
            // Retrieve the JSON string associated with the provided key
            String jsonString = prefs.getString(key, "[]");
            Object result;
            // Only the first non-blank character picks the root type; "{" means object, "[" means
            // array.
            if (jsonString.trim().startsWith("{")) {
                result = new JSONObject(jsonString);
            } else if (jsonString.trim().startsWith("[")) {
                result = new JSONArray(jsonString);
            } else {
                // Throw an internal exception if the stored JSON is invalid
                throw new JSONException("Stored JSON is neither an object nor an array");
            }
            // Initialize DocumentContext with the root object
            DocumentContext directJXPath = JsonPath.parse(result);

            // Create the path if it does not exist and update the value
            directJXPath = directJXPath.set(path, value);

            // Convert the updated JSON structure back to a string and save it to SharedPreferences
            prefs.edit().putString(key, directJXPath.json().toString()).apply();
        } catch (JSONException e) {
            // Throw an exception with additional context in case of an error
            throw new Exception("Failed to parse JSON data", e);
        }
    }

    /**
     * Same as the SharedPreferences upsert but writes to D11Storage.
     */
    private static void upsertPathValueToStorage(D11Storage storage, String key, String path, Object value) throws Exception {
        // Validate input parameters
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Invalid input parameters");
        }
        try {
            // Retrieve the JSON string associated with the provided key
            String jsonString = storage.getString(key, "[]");
            Object result;
            if (jsonString.trim().startsWith("{")) {
                result = new JSONObject(jsonString);
            } else if (jsonString.trim().startsWith("[")) {
                result = new JSONArray(jsonString);
            } else {
                // Throw an internal exception if the stored JSON is invalid
                throw new JSONException("Stored JSON is neither an object nor an array");
            }
            // Initialize DocumentContext with the root object
            DocumentContext directJXPath = JsonPath.parse(result);

            // Create the path if it does not exist and update the value
            directJXPath = directJXPath.set(path, value);

            // Convert the updated JSON structure back to a string and save it to storage
            storage.putString(key, directJXPath.json().toString());
        } catch (JSONException e) {
            // Throw an exception with additional context in case of an error
            throw new Exception("Failed to parse JSON data", e);
        }
    }


    private static void handleSharedPrefOperation(JSONObject parameter) throws Exception {
        try {
            // Parse the KillSwitch parameter
            KillSwitchParameter killSwitchParameter = parseKillSwitchParameter(parameter);
            if (killSwitchParameter == null ||
                    killSwitchParameter.getOperation() == null ||
                    killSwitchParameter.getPath() == null
            ) {
                throw new IllegalArgumentException("Missing required parameter for STORAGE_PREF operation");
            }
            // The parameter "path" names the SharedPreferences file; the parameter "key" names an
            // entry inside it.
            SharedPreferences prefs = DreamApplication.getInstance().getSharedPreferences(killSwitchParameter.getPath(), Context.MODE_PRIVATE);
            if(prefs ==null) {
                throw new IllegalArgumentException("Storage is Null");
            }
            switch (killSwitchParameter.getOperation()) {

                // Key is not checked here; a null key reads the default "[]" from the file.
                case REMOVE_JSON_PATH:
                    removePathValueToSharedPref(prefs, killSwitchParameter.getKey(), killSwitchParameter.getJsonPath());
                    break;
                case REMOVE_ALL:
                    prefs.edit().clear().apply();
                    break;
                case REMOVE_KEY:
                    if (killSwitchParameter.getKey() == null) {
                        throw new IllegalArgumentException("Missing required parameter : Key for STORAGE_PREF operation");
                    }
                    prefs.edit().remove(killSwitchParameter.getKey()).apply();
                    break;

                default:
                    throw new IllegalArgumentException("Unknown opType: " + killSwitchParameter.getOperation());
            }
        } catch (Exception e) {
            throw new Exception("Error handling in shared preference operation" + e, e);
        }
    }


    /**
     * value is parsed by type, so "abc" as INT or LONG throws NumberFormatException; BOOLEAN never
     * throws and maps anything but "true" (any case) to false.
     */
    private static void updateValueToStorage(D11Storage storage, String key, String value, KillSwitchValueType valueType) throws Exception {
        // Validate input parameters
        if (storage == null || key == null || key.isEmpty() || value == null) {
            throw new IllegalArgumentException("Invalid input parameters for update operation.");
        }
        try {
            // Update the value in storage based on its type
            switch (valueType) {
                case STRING:
                    storage.putString(key, value.toString());
                    break;
                case BOOLEAN:
                    storage.putBoolean(key, Boolean.parseBoolean(value));
                    break;
                case INT:
                    storage.putInt(key, Integer.parseInt(value));
                    break;
                case LONG:
                    storage.putLong(key, Long.parseLong(value));
                    break;
                case FLOAT:
                    storage.putFloat(key, Float.parseFloat(value));
                    break;
                case JSON:
                    // Save the JSON string as is
                    storage.putString(key, new JSONObject(value).toString());
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported value type: " + valueType);
            }
        } catch (Exception e) {
            // Throw an exception with additional context in case of an error
            throw new Exception("Failed to update value in storage", e);
        }
    }

    private static void updateValueToSharedPref(SharedPreferences prefs, String key, String value, KillSwitchValueType valueType) throws Exception {
        // Validate input parameters
        if (prefs == null || key == null || key.isEmpty() || value == null) {
            throw new IllegalArgumentException("Invalid input parameters for update operation.");
        }
        try {
            // Get the SharedPreferences Editor for making changes
            SharedPreferences.Editor editor = prefs.edit();

            // Update the value in SharedPreferences based on its type
            switch (valueType) {
                case STRING:
                    editor.putString(key, value.toString()).apply();
                    break;
                case BOOLEAN:
                    editor.putBoolean(key, Boolean.parseBoolean(value)).apply();
                    break;
                case INT:
                    editor.putInt(key, Integer.parseInt(value)).apply();
                    break;
                case LONG:
                    editor.putLong(key, Long.parseLong(value)).apply();
                    break;
                case FLOAT:
                    editor.putFloat(key, Float.parseFloat(value)).apply();
                    break;
                case JSON:
                    // Save the JSON string as is
                    editor.putString(key, new JSONObject(value).toString()).apply();
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported value type: " + valueType);
            }
        } catch (Exception e) {
            // Throw an exception with additional context in case of an error
            throw new Exception("Failed to update value in shared preferences" + e, e);
        }
    }

    // Function to remove a value from JSON at the specified path in the given SharedPreferences
    private static void removePathValueToSharedPref(SharedPreferences prefs, String key, String path) throws Exception {

        // Blank paths such as "  " are rejected along with empty ones.
        if (path == null || path.isEmpty() || path.isBlank()) {
            throw new IllegalArgumentException("Invalid input parameters");
        }
        try {
            String jsonString = prefs.getString(key, "[]");

            // Initialize DocumentContext with the JSON string
            DocumentContext directJXPath = JsonPath.parse(jsonString);

            // Attempt to remove the value at the specified path
            directJXPath = directJXPath.delete(path);

            // Check if the resulting JSON string is valid
            if (isValidJSON(directJXPath.jsonString())) {
                prefs.edit().putString(key, directJXPath.jsonString()).apply();
            }
        } catch (Exception e) {
            // Throw an exception with additional context in case of an error
            throw new Exception("Failed to parse JSON data", e);
        }
    }


    private static JSONArray getActionArray(Serializable actionCase) throws JSONException {
        // The config's string form must be a JSON object; its "actions" field defaults to an empty
        // array.
        String jsonString = new JSONObject(actionCase.toString()).optString("actions", "[]");
        return new JSONArray(jsonString);
    }

    private static JSONArray getJsonArray(JSONObject jsonObject, String key) {
        JSONArray jsonArray = jsonObject.optJSONArray(key);
        if (jsonArray != null) {
            return jsonArray;
        } else {
            return new JSONArray();
        }
    }

    private static JSONArray getParametersArray(JSONObject actionObject) throws JSONException {
        return getJsonArray(actionObject, PARAMETERS_KEY);
    }


    // Helper method to clear data from shared preferences
    private static void handleClearSharedPref(JSONObject parameter) {
        // Extract the name of the shared preferences to be cleared from the parameter object
        String prefName = extractParams(parameter, "prefName");
        if (prefName != null) {
            clearDataFromPref(prefName); // Clear data from the extracted shared preference
        }
    }

    // Function to handle clearing user data
    public static void handleClearData(D11Storage storage, JSONObject parameter) {
        storage.clearData(); // Clear data from storage
        // DS_PREF_KEY is always cleared with the storage, even when the parameter names no extra
        // file.
        clearDataFromPref(DS_PREF_KEY); // Clear data from the DS_PREF_KEY shared preference
        handleClearSharedPref(parameter); // Clear additional shared preferences specified in the parameter
    }

    // Helper method to handle clearing the cache directory
    private static void handleClearCache(JSONObject parameter) throws Exception {
        // Extract the cache directory path from the parameter object
        String cacheDirName = extractParams(parameter, "path");
        if (cacheDirName != null) {
            deleteCacheDirectory(cacheDirName); // Delete the cache directory at the specified path
        }
    }

    private static void handleDeletePath(JSONObject parameter) throws Exception {
        // Extract the path inside the files directory from the parameter object
        String pathName = extractParams(parameter, "path");
        if (pathName != null) {
            deleteDirectory(pathName); // Delete the file or directory at the specified path
        }
    }


    /**
     * Always throws; the original exception is kept as the cause.
     */
    private static void throwKillSwitchError(String actionRef, JSONObject parameter, Exception e) throws Exception {
        // Convert parameters to a readable format
        String paramsStr = parameter != null ? parameter.toString() : "null";

        // Construct error message with action and parameter details
        String errorMessage = "KillSwitch action failed | Action: " + actionRef +
                " | Params: " + paramsStr + " exception: " + e.toString();

        // Throw a custom exception with the error message and original exception
        throw new Exception(errorMessage, e);
    }


    /**
     * The file with this name is created by getSharedPreferences if it does not exist, then left
     * empty.
     */
    public static void clearDataFromPref(String key) {
        // Retrieve the SharedPreferences instance for the specified key
        SharedPreferences mPrefs = DreamApplication.getInstance().getSharedPreferences(key, Context.MODE_PRIVATE);

        // Get the editor to modify the preferences
        SharedPreferences.Editor prefsEditor = mPrefs.edit();

        // Clear all data from the shared preferences
        prefsEditor.clear();

        // Apply the changes
        prefsEditor.apply();
    }

    // Function to recursively delete files and directories
    private static void deleteFile(File path) throws Exception {
        try {
            // Check if the path represents a directory
            if (path.isDirectory()) {
                // List all files and directories in the current directory
                File[] files = path.listFiles();
                // listFiles returns null on an I/O error or when the path is not a directory.
                if (files != null) { // Ensure there are files to iterate over
                    for (File file : files) {
                        deleteFile(file); // Recursively delete each file/directory
                    }
                }
            }

            // Attempt to delete the current file or empty directory
            if (!path.delete()) {
                // Throw an exception if deletion fails
                throw new Exception("Error in deleting file" + path.getPath());
            }
        } catch (Exception e) {
            // Rethrow the exception to be handled by the caller
            throw e;
        }
    }

    // Function to extract a value from the JSONObject using the specified key
    private static String extractParams(JSONObject parameter, String key) {
        // Check if the parameter JSONObject is not null
        if (parameter != null) {
            try {
                // Retrieve the value associated with the key using optString, which returns an empty string if not found
                String paramValue = parameter.optString(key, "");
                // Empty values count as absent and give null, so callers skip the action.
                if (!paramValue.isEmpty()) {
                    return paramValue; // Return the paramValue if it's not empty
                }
            } catch (Exception e) {
                // If any exception occurs, re-throw it to be handled by the caller
                throw e;
            }
        }
        // Return null if the parameter is null or if the paramValue was empty
        return null;
    }

    // Function to format kill switch event data
    private static JSONObject formatKillSwitchEventLog(String status, long executionTime, JSONArray actionLog) {
        // On failure the log is an empty object with no status or timing.
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(STATUS, status);
            eventData.put(EXECUTION_TIME_MS, executionTime);
            eventData.put("actions", actionLog);

            return eventData;
        } catch (JSONException e) {
            // Return an empty JSONObject on exception
            return new JSONObject();
        }
    }

    // Method to store the kill switch event data
    private static void storeKillSwitchEventLog(JSONObject eventData) {
        try {
            // Stored under a fixed key, so each run overwrites the previous run's log.
            KeyValueStore.Companion.getInstance(DreamApplication.getInstance()).putSerializable("KILL_SWITCH_COMPLETED_EVENT_DATA", eventData.toString(), false);

        } catch (Exception e) {
            // Do nothing on exception
        }
    }

    // Function to delete the cache directory by its name
    public static void deleteCacheDirectory(String dirName) throws Exception {
        // Get the cache directory from the application context
        File dir = resolveInsideBase(DreamApplication.getInstance().getApplicationContext().getCacheDir(), dirName);

        // Check if the directory exists before attempting to delete
        if (dir.exists()) {
            deleteFile(dir); // Delete the directory and its contents
        }
    }

    // Function to delete the files directory by its name
    public static void deleteDirectory(String dirName) throws Exception {
        // Get the files directory from the application context
        File dir = resolveInsideBase(DreamApplication.getInstance().getApplicationContext().getFilesDir(), dirName);

        // Check if the directory exists before attempting to delete
        if (dir.exists()) {
            deleteFile(dir); // Delete the directory and its contents
        }
    }

    // Resolves a name against a base directory, requiring the result to stay within that directory
    private static File resolveInsideBase(File baseDir, String name) throws Exception {
        // An empty name resolves to the base itself, so "." or "" would delete the whole cache or
        // files directory.
        File dir = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath();
        String targetPath = dir.getCanonicalPath();
        // Canonical paths resolve ".." and symbolic links; the separator suffix stops a sibling
        // like "cache2" from matching base "cache".
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IllegalArgumentException("Path is outside the base directory: " + name);
        }
        return dir;
    }


}
