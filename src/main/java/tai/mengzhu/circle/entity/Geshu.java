package tai.mengzhu.circle.entity;

/**
 * One stroke-count entry of a NameDetailRsp; no screen reads a member of it.
 */
public class Geshu {
}
