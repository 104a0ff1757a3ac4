/*
 * Matches saved records to a given artifact by name and type alone, so persistInstalled can
 * replace an artifact's earlier record.
 */
package o

import com.app.dream11.dream11.ArtifactMetaData
import com.app.dream11.dream11.ArtifactMetaDataImpl

class InstalledArtifactMatcher(private val artifact: ArtifactMetaData) : (ArtifactMetaDataImpl) -> Boolean {
    override fun invoke(artifactInfo: ArtifactMetaDataImpl): Boolean {
        return artifactInfo.artifactName == artifact.artifactName && artifactInfo.artifactType == artifact.artifactType
    }
}
