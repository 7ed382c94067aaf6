// Stand-in for the RongIM SDK's PublicServiceProfile: a public account's profile.
package io.rong.imlib.model;

public class PublicServiceProfile {
}
