// Stand-in for androidx.customview.poolingcontainer.PoolingContainerListenerHolder under the name
// viewtag.ViewHolderTag: the per-view holder kept in a view tag; no caller adds listeners to it.
package viewtag;

public final class ViewHolderTag {
}
