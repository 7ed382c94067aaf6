// Stand-in for ImagePreview's OnBigImageLongClickListener: a long press on the shown image.
package cc.shinichi.library.view.listener;

public interface OnBigImageLongClickListener {
}
