/*
 * LitePal-persisted record of a title and content, both empty by default.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

class HuajieEntity(var title: String = "", var content: String = "") : LitePalSupport()
