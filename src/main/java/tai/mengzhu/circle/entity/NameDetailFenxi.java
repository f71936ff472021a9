package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * One analysis entry of a name. Serializable because NameSingle, which is, holds a list of them.
 */
public class NameDetailFenxi implements Serializable {
}
