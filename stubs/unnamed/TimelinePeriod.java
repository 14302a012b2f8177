// Stand-in for a media player's timeline period that the decompiler left under the unnamed package: its uid.
package unnamed;

public class TimelinePeriod {
    public Object uid;
}
