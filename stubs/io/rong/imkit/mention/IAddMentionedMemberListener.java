// Stand-in for the RongIM kit's IAddMentionedMemberListener: a member is about to be @-mentioned.
package io.rong.imkit.mention;

import io.rong.imlib.model.UserInfo;

public interface IAddMentionedMemberListener {
    /** Return true to keep the kit from inserting the mention itself. */
    boolean onAddMentionedMember(UserInfo userInfo, int from);
}
