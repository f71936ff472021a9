/*
 * Stand-in for LitePal, not served by the registry: the base class of the entity classes. They
 * call none of its members, so it is a plain base class.
 */
package org.litepal.crud;

public class LitePalSupport {
}
