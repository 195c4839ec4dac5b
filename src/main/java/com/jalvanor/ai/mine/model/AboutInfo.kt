/*
 * Data class with a title and content, both defaulting to empty.
 */
package com.jalvanor.ai.mine.model

data class AboutInfo(
    var title: String ="",
    var content: String =""
)
