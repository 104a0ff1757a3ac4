// Stand-in for the card-vault (3DS) SDK's response handler type, which no registry serves; the
// callers only pass it through.
package `in`.dortarix.hypersdk.data

interface DortarixResponseHandler
