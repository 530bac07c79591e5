package com.syviro.metaverse.sdk.store

import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.syviro.metaverse.sdk.store.dao.StoryboardDao
import com.syviro.metaverse.sdk.store.dao.UserDao

/**
 * Registering Converters lets Room store these field types as strings.
 */
@TypeConverters(Converters::class)
abstract class MetaDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun storyboardDao(): StoryboardDao
}
