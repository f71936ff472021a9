/*
 * A LitePal-persisted record of title, href and content, each defaulting to empty.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

class JiangjiuEntity(var title:String = "",var href:String = "",var content:String = ""):LitePalSupport(){

}
