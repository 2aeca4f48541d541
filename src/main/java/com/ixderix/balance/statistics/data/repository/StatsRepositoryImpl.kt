/*
 * Builds statistics from a user's Firestore scores and pillars. Each method first reads the
 * signed-in user's id and returns an UNKNOWN_ERROR response without querying when there is none.
 * getAvailablePeriod pairs the oldest score date with today, while getDataOfPeriod averages scores
 * in a date range per date and per pillar. Exceptions from queries or mapping come back as
 * Response.Error.
 */
package com.ixderix.balance.statistics.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.ixderix.balance.classes.DatabaseCollections
import com.ixderix.balance.classes.Response
import com.ixderix.balance.classes.utils.DateUtils
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.pillar.data.model.PillarScore
import com.ixderix.balance.snackbar.domain.model.ExceptionResponse
import com.ixderix.balance.snackbar.domain.model.ResponseMessage
import com.ixderix.balance.statistics.data.model.StatisticsData
import com.ixderix.balance.statistics.domain.repository.StatsRepository
import com.ixderix.balance.statistics.presentation.viewmodel.StatisticsState
import com.ixderix.balance.statistics.presentation.viewmodel.StatsPeriod
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class StatsRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth
) : StatsRepository {

    override suspend fun getAvailablePeriod(): Response<StatisticsState> {
        val userId = auth.uid ?: return Response.Error(
            ExceptionResponse(
                ResponseMessage.UNKNOWN_ERROR
            )
        )

        return try {
            val today = DateUtils.getToday()
            // Sorting by date ascending with limit 1 fetches only the user's oldest score
            // document.
            val response = firestore.collection(DatabaseCollections.SCORES)
                .whereEqualTo("userId", userId)
                .orderBy("date", Query.Direction.ASCENDING)
                .limit(1)
                .get()
                .await()

            // When the user has no scores, availableFirstPeriod becomes null while
            // availableLastPeriod is still today.
            val startPeriodScore: PillarScore? = response.firstOrNull()?.toObject(PillarScore::class.java)

            Response.Success(
                StatisticsState(
                    availableFirstPeriod = startPeriodScore?.date,
                    availableLastPeriod = today
                )
            )
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override suspend fun getDataOfPeriod(
        period: StatsPeriod,
        startPeriod: Long,
        endPeriod: Long
    ): Response<StatisticsData> {
        val userId = auth.uid ?: return Response.Error(
            ExceptionResponse(
                ResponseMessage.UNKNOWN_ERROR
            )
        )

        try {
            // Both date bounds are inclusive, so scores dated exactly at startPeriod or endPeriod
            // are included.
            val scores = firestore.collection(DatabaseCollections.SCORES)
                .whereEqualTo("userId", userId)
                .whereGreaterThanOrEqualTo("date", startPeriod)
                .whereLessThanOrEqualTo("date", endPeriod)
                .get()
                .await()
                .toObjects(PillarScore::class.java)

            val pillars = firestore.collection(DatabaseCollections.PILLAR_DATA)
                .whereEqualTo("userId", userId)
                .get()
                .await()
                .toObjects(PillarData::class.java)

            // Gives one average per distinct date in ascending date order; for example, scores 3
            // and 4 on one date give 3.5. Each group has at least one score, so the division never
            // divides by zero.
            val averageScores = scores
                .groupBy { it.date }
                .toSortedMap()
                .map { (_, score) ->
                    score.sumOf { it.score }.toDouble() / score.size.toDouble()
                }

            // Averages per pillarId, then swaps each id for its PillarData; if a score's pillar is
            // not among the loaded pillars, the !! throws and the catch below returns
            // Response.Error.
            val average = scores.groupBy { it.pillarId }
                .mapValues { (_, score) -> score.sumOf { it.score }.toDouble() / score.size.toDouble() }
                .mapKeys { (pillarId, _) -> pillars.find { pillar -> pillar.id == pillarId }!! }

            // Pillar averages are ordered by each pillar's pastelColor value; with no scores in
            // range, both lists are empty.
            return Response.Success(
                StatisticsData(
                    period = period,
                    startPeriod = startPeriod,
                    endPeriod = endPeriod,
                    averageScores = averageScores,
                    pillarsAverage = average.toList().sortedBy { pair -> pair.first.pastelColor }
                )
            )
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }
}
