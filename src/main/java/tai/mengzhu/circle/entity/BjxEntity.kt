/*
 * LitePal-persisted record of xing, href and content strings, all empty by default.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

class BjxEntity(var xing: String = "", var href: String = "", var content: String = "") : LitePalSupport()
