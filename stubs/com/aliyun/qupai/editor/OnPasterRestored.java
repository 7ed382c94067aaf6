// Stand-in for the Aliyun short-video editor's OnPasterRestored: pasters restored from a saved project.
package com.aliyun.qupai.editor;

import java.util.List;

public interface OnPasterRestored {
    void onPasterRestored(List<AliyunPasterController> controllers);
}
