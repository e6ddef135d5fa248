/*
 * Plain holder of public string fields with a static instance slot; it has no methods, so every
 * value, and the instance itself, comes from code that assigns them.
 */
package unnamed;

public final class UserInfo
{
    public static UserInfo instance;
    public String dnCode;
    public String endDate;
    public String lockId;
    public String lockKey;
    public String lockMac;
    public String lockPwd;
    public String startDate;
    public String uid;
    public String userId;
    public String checkSelf;
    public String cardType;
    public String faceImagePath;
}
