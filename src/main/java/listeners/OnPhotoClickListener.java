/*
 * Receives a tapped photo as a file Uri string, as PhotoAdapter sends it.
 */
package listeners;

public interface OnPhotoClickListener {
    void onPhotoClick(String path);
}
