package com.uc.crashsdk;

/** Stand-in for the crash SDK's internal class h (not served by any registry): whether activity tracking is on. */
final class h {
    static boolean I() {
        return true;
    }
}
