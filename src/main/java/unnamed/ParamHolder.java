package unnamed;

import java.util.HashSet;

/** Targeting of the user. Gender: 0 unknown, 1 male, 2 female. */
public final class ParamHolder {
    public volatile String userId;
    public volatile int gender;
    public volatile int age;
    public final HashSet<String> keywords = new HashSet<>();
}
