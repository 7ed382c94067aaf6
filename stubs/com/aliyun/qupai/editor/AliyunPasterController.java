// Stand-in for the Aliyun short-video editor's AliyunPasterController: one restored paster (the app only names the type).
package com.aliyun.qupai.editor;

public class AliyunPasterController {
}
