// Stand-in for the Aliyun Player SDK's VidSts: a VOD video id with STS credentials (the app only names the type).
package com.aliyun.player.source;

public class VidSts {
}
