// Stand-in for the RongIM kit's IEmoticonTab: one tab of the emoticon panel.
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
