package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * One character of a name. Serializable because NameSingle, which is, holds a list of them.
 */
public class ZiSingle implements Serializable {
}
