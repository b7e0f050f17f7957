package lorriren.opengl.util;

public interface CancelListener {
    void onCancel();
}
