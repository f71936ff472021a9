/*
 * A LitePal-persisted record of a title and content, both defaulting to empty.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

class QimingEntity(var title:String = "",var content:String = ""):LitePalSupport()
