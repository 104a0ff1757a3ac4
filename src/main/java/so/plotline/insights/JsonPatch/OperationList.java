/*
 * Parses a JSON Patch document into an ordered list of operations, writes it back as JSON, and
 * applies it to a JSON tree. parse reads the array in order. apply works on a copy, so the
 * caller's element is left unchanged. toString uses PathSerializer, so paths are written as
 * strings.
 */
package so.plotline.insights.JsonPatch;

import java.lang.reflect.Type;
import java.util.LinkedList;

import common.AddOperation;
import o.DocumentHolder;
import o.MoveOperation;
import o.PatchNode;
import o.PatchOperation;
import o.RemoveOperation;
import common.ReplaceOperation;
import o.ViewPath;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import so.plotline.insights.JsonPatch.gson.PathSerializer;

public class OperationList extends LinkedList<PatchOperation> {

    /**
     * Returns null instead of throwing when the text is not an array of objects with string "op"
     * and "path" fields.
     */
    public static OperationList parse(String jsonPatch) {
        try {
            OperationList operations = new OperationList();
            JsonElement patchArray = JsonParser.parseString(jsonPatch);

            for (JsonElement opElement : patchArray.getAsJsonArray()) {
                String op = opElement.getAsJsonObject().getAsJsonPrimitive("op").getAsString();
                ViewPath path = new ViewPath(opElement.getAsJsonObject().getAsJsonPrimitive("path").getAsString());

                // Ops other than these four, such as copy or test, are skipped without error. A
                // missing "value" gives a null value.
                switch (op) {
                    case "add":
                        JsonElement addValue = opElement.getAsJsonObject().get("value");
                        operations.add(new AddOperation(path, addValue));
                        break;
                    case "remove":
                        operations.add(new RemoveOperation(path));
                        break;
                    case "replace":
                        JsonElement replaceValue = opElement.getAsJsonObject().get("value");
                        operations.add(new ReplaceOperation(path, replaceValue));
                        break;
                    case "move":
                        // For move, "path" is the destination and "from" is the source.
                        ViewPath from = new ViewPath(opElement.getAsJsonObject().getAsJsonPrimitive("from").getAsString());
                        operations.add(new MoveOperation(from, path));
                        break;
                }
            }

            return operations;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter((Type) ViewPath.class, (Object) new PathSerializer());
        return gson.create().toJson(this);
    }

    public JsonElement apply(JsonElement target) {
        // Re-parsing the serialized target makes a deep copy, so the operations change only the
        // copy.
        JsonElement copy = JsonParser.parseString(target.toString());
        DocumentHolder tree = new DocumentHolder(new PatchNode(copy));
        // Operations run in list order, and each one sees the result of those before it.
        for (PatchOperation op : this) {
            op.apply(tree);
        }
        return tree.getColors().element;
    }
}
