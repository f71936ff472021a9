package tai.mengzhu.circle.entity;

/**
 * One definition entry of a NameDetailRsp; no screen reads a member of it.
 */
public class NameDingyi {
}
