package so.plotline.insights.JsonPatch;

import java.lang.reflect.Type;
import java.util.LinkedList;

import common.AddOperation;
import common.JsonTree;
import common.MoveOperation;
import common.PatchOperation;
import o.RemoveOperation;
import common.ReplaceOperation;
import o.ViewPath;
import o.FontResourcesParserCompat$ProviderResourceEntry;
import o.ResourcesCompat;
import o.checkColors;
import so.plotline.insights.JsonPatch.gson.PathSerializer;

/**
 * Ordered list of JSON Patch style operations, applied in list order.
 */
public class OperationList extends LinkedList<PatchOperation> {

    /**
     * Supports add, remove, replace and move; other "op" values are skipped silently. Any parse
     * failure returns null rather than an empty list.
     */
    public static OperationList parse(String jsonPatch) {
        try {
            OperationList operations = new OperationList();
            checkColors patchArray = ResourcesCompat.Instrument(jsonPatch);

            for (checkColors opElement : patchArray.ah$a()) {
                String op = opElement.ag$a().$values("op").InstrumentAction();
                ViewPath path = new ViewPath(opElement.ag$a().$values("path").InstrumentAction());

                switch (op) {
                    case "add":
                        // The "value" member is kept as a JSON element, not converted.
                        checkColors addValue = opElement.ag$a().Instrument("value");
                        operations.add(new AddOperation(path, addValue));
                        break;
                    case "remove":
                        operations.add(new RemoveOperation(path));
                        break;
                    case "replace":
                        checkColors replaceValue = opElement.ag$a().Instrument("value");
                        operations.add(new ReplaceOperation(path, replaceValue));
                        break;
                    case "move":
                        // For move, "from" is the source and "path" the destination.
                        ViewPath from = new ViewPath(opElement.ag$a().$values("from").InstrumentAction());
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
        // Registers PathSerializer for ViewPath so paths are written as plain strings.
        FontResourcesParserCompat$ProviderResourceEntry gson = new FontResourcesParserCompat$ProviderResourceEntry();
        gson.valueOf((Type) ViewPath.class, (Object) new PathSerializer());
        return gson.CampaignStorageManager$storage$2().valueOf(this);
    }

    /**
     * Works on a copy made by reparsing target's string form, so target itself is left unchanged.
     */
    public checkColors apply(checkColors target) {
        checkColors copy = ResourcesCompat.Instrument(target.toString());
        JsonTree tree = new JsonTree(copy);
        // Each operation sees the tree as changed by the ones before it.
        for (PatchOperation op : this) {
            op.apply(tree);
        }
        return tree.getRoot();
    }
}
