/*
 * Declares the Room database holding storyboard, user, item and relation entities and exposes its
 * two DAOs; Converters supplies the column conversions for non-primitive fields.
 */
package com.syviro.metaverse.sdk.store

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.syviro.metaverse.sdk.store.dao.StoryboardDao
import com.syviro.metaverse.sdk.store.dao.UserDao
import com.syviro.metaverse.sdk.store.model.ItemEntity
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity
import com.syviro.metaverse.sdk.store.model.UserEntity
import com.syviro.metaverse.sdk.store.model.UserFollowingRelationsEntity
import com.syviro.metaverse.sdk.store.model.UserStoryboardRelationsEntity

/**
 * Schema version 1 with export turned off, so no migrations are declared here and no schema JSON
 * is written.
 */
@Database(
    entities = [StoryboardDetailEntity::class, StoryboardHistoryEntity::class, UserEntity::class, ItemEntity::class,
        UserStoryboardRelationsEntity::class, UserFollowingRelationsEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class MetaDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun storyboardDao(): StoryboardDao
}
