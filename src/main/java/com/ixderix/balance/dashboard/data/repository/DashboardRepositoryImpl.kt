/*
 * Reads and writes one user's pillars, daily pillar scores and streak in Firestore, and every
 * method keyed on the user uses the signed-in uid. getDashboardFlow joins three snapshot listeners
 * (scores since yesterday, pillars, and streak) into one stream of DashboardState. The listener
 * lambdas share mutable local state, and each listener stores its part before re-emitting the
 * combined state. When scores arrive, any pillar with no score today gets a zero written through
 * setNewScore, and that write comes back through the score listener. The other methods are
 * one-shot suspend writes that return any exception as Response.Error.
 */
package com.ixderix.balance.dashboard.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.balance.classes.DatabaseCollections
import com.ixderix.balance.classes.Response
import com.ixderix.balance.classes.utils.DateUtils
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository
import com.ixderix.balance.dashboard.presentation.viewmodel.DashboardState
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.pillar.data.model.PillarScore
import com.ixderix.balance.pillar.presentation.components.icons.PillarIcon
import com.ixderix.balance.snackbar.domain.model.ExceptionResponse
import com.ixderix.balance.snackbar.domain.model.ResponseMessage
import com.ixderix.balance.streaks.data.model.Streak
import com.ixderix.balance.ui.theme.PastelColor
import javax.inject.Inject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * auth.uid decides whose documents are queried and created, while the update-by-id methods use the
 * given id as it stands.
 */
class DashboardRepositoryImpl @Inject constructor(
    private val database: FirebaseFirestore,
    private val auth: FirebaseAuth
): DashboardRepository {

    /**
     * Overwrites only the "name" field of the pillar document; any failure, including a missing
     * document, comes back as Response.Error instead of being thrown.
     */
    override suspend fun changeName(pillarId: String, name: String): Response<Unit> {
        return try {
            database.collection(DatabaseCollections.PILLAR_DATA).document(pillarId).update("name", name).await()
            Response.Success(Unit)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Same pattern as changeName, applied to the "pastelColor" field.
     */
    override suspend fun changeColor(
        pillarId: String,
        color: PastelColor
    ): Response<Unit> {
        return try {
            database.collection(DatabaseCollections.PILLAR_DATA).document(pillarId).update("pastelColor", color).await()
            Response.Success(Unit)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Nothing is emitted until a listener fires, and the flow stays open until the collector
     * cancels it, after which awaitClose removes all three listeners.
     */
    override suspend fun getDashboardFlow(): Flow<Response<DashboardState>> = callbackFlow {

        // Signed out, the error is sent and the flow ends there, with no listeners.
        val uid = auth.uid ?: run {
            trySend(Response.Error(ExceptionResponse(ResponseMessage.UNKNOWN_ERROR)))
            close()
            return@callbackFlow
        }

        // Both dates are read once, when collection starts, and every later snapshot is compared
        // against these same two values.
        val yesterdayDate = DateUtils.getYesterday()
        val todayDate = DateUtils.getToday()

        var pillars = emptyList<PillarData>()
        var scores = emptyMap<String, Int>()
        // Missing scores are set only once today's scores are known, or every pillar would look
        // unscored and get a 0 over its score.
        var scoresLoaded = false
        // Stays null until the first score snapshot, so a state emitted by the pillar listener
        // before then has a null yesterdayAverage.
        var averageScore: Double? = null
        var streak: Streak? = null

        // Holds the pillars already given a zero score today, so repeated snapshots don't write
        // another. An id is added as its setNewScore call is launched.
        val processedPillars = mutableListOf<String>()

        // The lower bound on date fetches yesterday and today in one query, and the exact-date
        // filters below split them.
        val scoreRegistration = database.collection(DatabaseCollections.SCORES)
            .whereEqualTo("userId", uid)
            .whereGreaterThanOrEqualTo("date", yesterdayDate)
            .addSnapshotListener { snapshot, exception ->
                exception?.let { exception ->
                    trySend(Response.Error(exception))
                    // The error is sent as an element and the flow is not closed, so the shared
                    // state keeps its last values.
                    return@addSnapshotListener
                }

                val scoreList = snapshot?.toObjects(PillarScore::class.java) ?: emptyList()
                // Maps pillarId to today's score; if two documents share a pillarId, associate
                // keeps the later one in the list.
                scores = scoreList.filter { it.date == todayDate }.associate { it.pillarId to it.score }

                val yesterdayScore = scoreList.filter { it.date == yesterdayDate }
                // For example, yesterday's scores of 4 and 6 give 5.0. A day with no scores gives
                // 0.0, not null.
                averageScore = if (yesterdayScore.isEmpty()) 0.0 else yesterdayScore.map { it.score }.average()
                scoresLoaded = true

                // The score and pillar listeners each run this same pair of calls, because either
                // snapshot can arrive first. Each one reads whatever the other last stored, which
                // is an empty list or map at the start; the pillar listener waits for the scores.
                setMissingScores(pillars, scores, processedPillars, this)
                updateAndEmit(pillars, scores, this, averageScore, streak)

            }

        val pillarRegistration = database.collection(DatabaseCollections.PILLAR_DATA)
            .whereEqualTo("userId", uid)
            .addSnapshotListener { snapshot, exception ->
                exception?.let { exception ->
                    trySend(Response.Error(exception))
                    return@addSnapshotListener
                }

                // Replaces the whole list on every snapshot, so a deleted pillar drops out of the
                // next emitted state.
                pillars = snapshot?.toObjects(PillarData::class.java) ?: emptyList()

                if (scoresLoaded) setMissingScores(pillars, scores, processedPillars, this)
                // This still emits before the scores load, so every pillar first appears with 0
                // until the score snapshot arrives.
                updateAndEmit(pillars, scores, this, averageScore, streak)
            }

        val streakRegistration = database.collection(DatabaseCollections.STREAKS)
            .whereEqualTo("userId", uid)
            .addSnapshotListener { snapshot, exception ->
                exception?.let { exception ->
                    trySend(Response.Error(exception))
                    return@addSnapshotListener
                }

                // Only the first streak document for this uid is read, and any others are ignored.
                val currentStreak = snapshot?.documents?.firstOrNull()?.toObject(Streak::class.java)

                currentStreak?.let {
                    streak = it
                    updateAndEmit(pillars, scores, this, averageScore, streak)
                } ?: trySend(Response.Error(ExceptionResponse(ResponseMessage.ERROR)))

            }

        // Suspends until cancellation or close(), so the listeners live exactly as long as the
        // flow is collected.
        awaitClose {
            scoreRegistration.remove()
            pillarRegistration.remove()
            streakRegistration.remove()
        }

    }

    /**
     * Reads the user's first streak document and writes back a copy; set replaces the whole
     * document, so every field other than the two changed ones comes from that read.
     */
    override suspend fun updateStreak(newStreakValue: Int): Response<Unit> {

        val uid = auth.uid
            ?: return Response.Error(ExceptionResponse(ResponseMessage.UNKNOWN_ERROR))

        val today = DateUtils.getToday()

        return try {

            val snapshot = database.collection(DatabaseCollections.STREAKS)
                .whereEqualTo("userId", uid)
                .get()
                .await()
                .documents
                .firstOrNull()

            val streak = snapshot?.toObject(Streak::class.java)

            // No streak document is created here; without one, the caller gets ERROR.
            if (snapshot == null || streak == null)
                return Response.Error(ExceptionResponse(ResponseMessage.ERROR))

            // The new value becomes the current streak, updated today.
            val newStreak = streak.copy(
                lastTimeUpdated = today,
                currentStreak = newStreakValue
            )

            // While getDashboardFlow is being collected, its streak listener sees this write and
            // emits a new state.
            database.collection(DatabaseCollections.STREAKS)
                .document(snapshot.id)
                .set(newStreak)
                .await()

            Response.Success(Unit)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Builds one DashboardState and sends it without suspending, which lets it run inside listener
     * callbacks. For example, pillars a, b and c with scores {a:3, b:5} give pairs (a,3), (b,5),
     * (c,0) and a todayRate of 4.0.
     */
    private fun updateAndEmit(
        pillars: List<PillarData>,
        scores: Map<String, Int>,
        scope: ProducerScope<Response<DashboardState>>,
        averageScore: Double?,
        streak: Streak?
    ) {
        val pair = pillars.map { pillarData ->
            pillarData to (scores[pillarData.id] ?: 0)
        }

        // Averages every score in today's map, including scores whose pillar is not in the list.
        val todayRate = if (scores.values.isEmpty()) 0.0 else scores.values.average()

        scope.trySend(Response.Success(
            DashboardState(
                pillarsWithScores = pair,
                yesterdayAverage = averageScore,
                scoreAverage = todayRate,
                streak = streak
            )
        ))
    }


    /**
     * Each write runs in the flow's scope, so it is asynchronous and is cancelled along with the
     * flow. The new score document returns through the score listener, which then fills in scores.
     */
    private fun setMissingScores(
        pillars: List<PillarData>,
        scores: Map<String, Int>,
        processedPillars: MutableList<String>,
        scope: ProducerScope<Response<DashboardState>>
    ) {
        for (pillar in pillars) {
            if (scores[pillar.id] == null && !processedPillars.contains(pillar.id)) {
                // The id is marked before launching, so a snapshot that arrives before the write
                // lands does not launch a second write for the same pillar.
                processedPillars.add(pillar.id)
                scope.launch {
                    setNewScore(pillar.id, 0)
                }
            }
        }
    }

    /**
     * Upserts today's score for one pillar by querying on uid, today's date and pillarId, then
     * either creating a document or updating the first match.
     */
    override suspend fun setNewScore(pillarId: String, newScore: Int): Response<Unit> {

        val uid = auth.uid
            ?: return Response.Error(ExceptionResponse(ResponseMessage.UNKNOWN_ERROR))

        return try {

            val currDate = DateUtils.getToday()

            val existingScores = database.collection(DatabaseCollections.SCORES)
                .whereEqualTo("userId", uid)
                .whereEqualTo("date", currDate)
                .whereEqualTo("pillarId", pillarId)
                .get()
                .await()
                .toObjects(PillarScore::class.java)

            if (existingScores.isEmpty()) {
                // If document doesn't exist, create a new one
                val newDocument = database.collection(DatabaseCollections.SCORES).document()
                // The generated id is also stored in the document's own id field, so PillarScore
                // objects read back carry the id that the update branch uses.
                val newId = newDocument.id
                newDocument
                    .set(
                        PillarScore(
                            id = newId,
                            userId = uid,
                            pillarId = pillarId,
                            date = currDate,
                            score = newScore
                        )
                    ).await() // Wait for operation to finish
            } else {
                // If document exists, update its score
                val targetToAlter = existingScores.first().id
                // If several documents match, only the first one returned is updated.
                database.collection(DatabaseCollections.SCORES)
                    .document(targetToAlter)
                    .update("score", newScore)
                    .await()
            }

            Response.Success(Unit)

        } catch (e: Exception) {
            Response.Error(e)
        }

    }

    /**
     * Same pattern as changeName, applied to the "pillarIcon" field.
     */
    override suspend fun changeIcon(pillarId: String, icon: PillarIcon): Response<Unit> {
        return try {
            database.collection(DatabaseCollections.PILLAR_DATA).document(pillarId).update("pillarIcon", icon).await()
            Response.Success(Unit)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * The document id is generated before the write and stored in the object, so the returned
     * PillarData already carries its id. Other fields take PillarData's defaults.
     */
    override suspend fun createNewPillar(): Response<PillarData> {

        val uid = auth.uid
            ?: return Response.Error(ExceptionResponse(ResponseMessage.UNKNOWN_ERROR))

        return try {
            val document = database.collection(DatabaseCollections.PILLAR_DATA).document()
            val pillarId = document.id
            val newPillar = PillarData(id = pillarId, userId = uid)
            document.set(newPillar).await()
            Response.Success(newPillar)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Deletes the pillar document first, then all score documents with that pillarId in one batch;
     * the score query filters on pillarId alone.
     */
    override suspend fun deletePillar(pillarId: String): Response<Unit> {
        return try {
            database.collection(DatabaseCollections.PILLAR_DATA).document(pillarId).delete().await()
            val batch = database.batch()

            val query = database.collection(DatabaseCollections.SCORES)
                .whereEqualTo("pillarId", pillarId)
                .get()
                .await()

            // When no scores match, the batch commits with nothing in it.
            for (document in query.documents) {
                batch.delete(document.reference)
            }

            batch.commit().await()

            Response.Success(Unit)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

}
