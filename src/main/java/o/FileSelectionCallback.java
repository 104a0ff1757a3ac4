/*
 * Receives selected documents grouped per FileType, each type mapped to its list of documents.
 */
package o;

import droidninja.filepicker.models.Document;
import droidninja.filepicker.models.FileType;

import java.util.List;
import java.util.Map;

public interface FileSelectionCallback {
  void onFilesSelected(Map<FileType, List<Document>> selectedData);
}
