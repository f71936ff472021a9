package tai.mengzhu.circle.entity;

/**
 * The data part of a DetailRsp; no screen reads a member of it.
 */
public class DetailData {
}
